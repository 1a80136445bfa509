package vip.isass.auth.api.model.entity;

/**
 * A user role as the caller's IV1UserRoleService returns it.
 */
public class UserRole {
}
