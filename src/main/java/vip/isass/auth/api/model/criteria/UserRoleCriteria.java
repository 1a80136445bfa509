package vip.isass.auth.api.model.criteria;

/**
 * Conditions of a user role lookup, read by the caller's IV1UserRoleService.
 */
public class UserRoleCriteria {
}
