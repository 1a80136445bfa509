package vip.isass.auth.api.model.criteria;

/**
 * Conditions of a resource lookup, read by the caller's IV1ResService.
 */
public class ResCriteria {
}
