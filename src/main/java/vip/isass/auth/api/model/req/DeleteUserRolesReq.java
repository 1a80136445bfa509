package vip.isass.auth.api.model.req;

/**
 * Request to delete user roles, read by the caller's IUserRoleService.
 */
public class DeleteUserRolesReq {
}
