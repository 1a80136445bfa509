package vip.isass.api.service.auth.userrole;

import java.util.List;

import vip.isass.auth.api.model.criteria.UserRoleCriteria;
import vip.isass.auth.api.model.entity.UserRole;

/**
 * <p>
 * V1用户角色服务类
 * </p>
 *
 */
public interface IV1UserRoleService {
    /**
     * 按照条件查询用户角色列表
     *
     * @param userRoleCriteria 用户角色查询条件
     * @return 用户角色列表
     */
    List<UserRole> findByCriteria(final UserRoleCriteria userRoleCriteria);
}
