package vip.isass.auth.api.model.entity;

/**
 * A resource as the caller's IV1ResService returns it.
 */
public class Res {
}
