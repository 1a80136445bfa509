package vip.isass.auth.api.model.req;

/**
 * Request for the role codes of a uri, read by the caller's IRoleCodeService.
 */
public class UriRoleCodesReq {
}
