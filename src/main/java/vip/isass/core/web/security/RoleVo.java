package vip.isass.core.web.security;

/**
 * A role as the role-code services hand it on; nothing here reads its fields.
 */
public class RoleVo {
}
