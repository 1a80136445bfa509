/*
 * Exposes a @Primary IV1UserRoleService that answers user-role criteria queries by handing them to
 * the injected implementations through apply.
 */
package vip.isass.api.service.auth.userrole;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

import vip.isass.auth.api.model.criteria.UserRoleCriteria;
import vip.isass.auth.api.model.entity.UserRole;
import vip.isass.core.support.api.ApiService;

/**
 * ApiService is implemented here because IV1UserRoleService does not extend it, and apply comes
 * from ApiService.
 */
@Primary
@Service
public class V1UserRoleServiceManager implements IV1UserRoleService, ApiService {
    @Autowired(required = false)
    private List<IV1UserRoleService> services;


    @Override
    public List<UserRole> findByCriteria(UserRoleCriteria userRoleCriteria) {
        return apply(services, s -> s.findByCriteria(userRoleCriteria));
    }
}
