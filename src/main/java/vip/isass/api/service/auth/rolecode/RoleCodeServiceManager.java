/*
 * Acts as the @Primary IRoleCodeService and hands each role-code call to the injected
 * implementations. Lookups by URI or by user id go through ApiService's apply helper and return
 * its result. The two cache setters return nothing, so they go through consume instead.
 */
package vip.isass.api.service.auth.rolecode;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

import vip.isass.auth.api.model.req.UriRoleCodesReq;
import vip.isass.core.web.security.RoleVo;

@Primary
@Service
public class RoleCodeServiceManager implements IRoleCodeService {
    /**
     * Injection is optional, so this is null rather than empty when no IRoleCodeService bean is
     * found.
     */
    @Autowired(required = false)
    private List<IRoleCodeService> services;

    @Override
    public Collection<RoleVo> findRoleVosByUri(UriRoleCodesReq roleCodesReq) {
        return apply(services, s -> s.findRoleVosByUri(roleCodesReq));
    }

    @Override
    public void setRoleVosByUserIdCache(String userId, Collection<RoleVo> roleVos) {
        consume(services, s -> s.setRoleVosByUserIdCache(userId, roleVos));
    }

    @Override
    public void setRoleCodesByUriCache(String uri, String method, Collection<RoleVo> roleCodes) {
        consume(services, s -> s.setRoleCodesByUriCache(uri,method,roleCodes));
    }

    @Override
    public Collection<RoleVo> findRoleVosByUserId(String userId) {
        return apply(services, s -> s.findRoleVosByUserId(userId));
    }
}
