package vip.isass.api.service.auth.rolecode;

import java.util.Collection;

import vip.isass.auth.api.model.req.UriRoleCodesReq;
import vip.isass.core.support.api.ApiService;
import vip.isass.core.web.security.RoleVo;

/**
 * <p>
 * 角色代码服务类
 * </p>
 *
 */
public interface IRoleCodeService extends ApiService {
    /**
     * 按照uri查询角色代码列表
     *
     * @param roleCodesReq 请求
     * @return 角色代码列表
     */
    Collection<RoleVo> findRoleVosByUri(final UriRoleCodesReq roleCodesReq);

    /**
     * 在缓存中设置用户id和角色vo列表
     *
     * @param userId  用户id
     * @param roleVos 角色vo列表
     */
    void setRoleVosByUserIdCache(String userId, Collection<RoleVo> roleVos);

    /**
     * 在缓存中设置uri、方法和角色列表
     *
     * @param uri       uri
     * @param method    方法
     * @param roleCodes 角色列表
     */
    void setRoleCodesByUriCache(String uri, String method, Collection<RoleVo> roleCodes);

    /**
     * 按照用户id查询角色代码列表
     *
     * @param userId 用户id
     * @return 角色vo列表
     */
    Collection<RoleVo> findRoleVosByUserId(String userId);
}
