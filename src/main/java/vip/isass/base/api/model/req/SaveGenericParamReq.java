package vip.isass.base.api.model.req;

/**
 * Request to save a custom parameter, read by the caller's IParamService.
 */
public class SaveGenericParamReq {
}
