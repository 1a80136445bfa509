package vip.isass.auth.api.model.req;

/**
 * Request to save user roles, read by the caller's IUserRoleService.
 */
public class SaveUserRolesReq {
}
