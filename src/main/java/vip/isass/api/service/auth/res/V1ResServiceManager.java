/*
 * Routes resource lookups through one @Primary bean, which passes each query to the injected
 * IV1ResService implementations through ApiService's apply helper.
 */
package vip.isass.api.service.auth.res;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

import vip.isass.auth.api.model.criteria.ResCriteria;
import vip.isass.auth.api.model.entity.Res;

@Primary
@Service
public class V1ResServiceManager implements IV1ResService {
    /**
     * With required = false, this list stays null when no implementation is registered.
     */
    @Autowired(required = false)
    private List<IV1ResService> services;

    @Override
    public List<Res> findByCriteria(ResCriteria resCriteria) {
        return apply(services, s -> s.findByCriteria(resCriteria));
    }
}
