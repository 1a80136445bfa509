package vip.isass.api.service.auth.userrole;

import java.util.List;

import vip.isass.auth.api.model.req.DeleteUserRolesReq;
import vip.isass.auth.api.model.req.SaveUserRolesReq;
import vip.isass.core.support.api.ApiService;

/**
 * <p>
 * 用户角色服务类
 * </p>
 *
 */
public interface IUserRoleService extends ApiService {
    /**
     * 保存用户角色
     *
     * @param saveUserRolesReq 保存用户角色请求列表
     */
    void saveUserRoles(List<SaveUserRolesReq> saveUserRolesReq);

    /**
     * 删除用户角色
     *
     * @param deleteUserRolesReq 删除用户角色请求列表
     */
    void deleteUserRoles(List<DeleteUserRolesReq> deleteUserRolesReq);
}
