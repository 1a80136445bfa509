/*
 * Gives callers a single @Primary IUserRoleService whose save and delete calls pass the same
 * request list to the injected implementations through ApiService's consume helper.
 */
package vip.isass.api.service.auth.userrole;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

import vip.isass.auth.api.model.req.DeleteUserRolesReq;
import vip.isass.auth.api.model.req.SaveUserRolesReq;

@Primary
@Service
public class UserRoleServiceManager implements IUserRoleService {
    @Autowired(required = false)
    private List<IUserRoleService> userRoleServices;

    @Override
    public void saveUserRoles(List<SaveUserRolesReq> saveUserRolesReq) {
        consume(userRoleServices, s -> s.saveUserRoles(saveUserRolesReq));
    }

    @Override
    public void deleteUserRoles(List<DeleteUserRolesReq> deleteUserRolesReq) {
        consume(userRoleServices, s -> s.deleteUserRoles(deleteUserRolesReq));
    }
}
