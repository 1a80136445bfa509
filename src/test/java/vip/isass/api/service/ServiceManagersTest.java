/*
 * Checks the service managers as a calling application sees them. Each test hands its own
 * implementations to start(), gets the manager interface from the context, and asserts that calls
 * reach the implementation. Most assertions use assertSame on objects the test built, so they
 * prove those exact objects pass through unchanged. Parameter tests cover initializer defaults, a
 * blank key, saving and reading, and value conversion. The rest cover forwarding for attachments,
 * resources, role codes and user roles, the error when no implementation exists, and which of two
 * implementations answers.
 */
package vip.isass.api.service;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import vip.isass.api.service.ParamExample.Limit;
import vip.isass.api.service.ParamExample.MapParamService;
import vip.isass.api.service.attachment.IAttachmentService;
import vip.isass.api.service.auth.res.IV1ResService;
import vip.isass.api.service.auth.rolecode.IRoleCodeService;
import vip.isass.api.service.auth.userrole.IUserRoleService;
import vip.isass.api.service.auth.userrole.IV1UserRoleService;
import vip.isass.api.service.base.param.IParamService;
import vip.isass.api.service.base.param.initializer.InitializedParamServiceManager;
import vip.isass.api.service.base.param.initializer.ParamInitializer;
import vip.isass.attachment.api.model.criteria.AttachmentCriteria;
import vip.isass.attachment.api.model.entity.Attachment;
import vip.isass.auth.api.model.criteria.ResCriteria;
import vip.isass.auth.api.model.criteria.UserRoleCriteria;
import vip.isass.auth.api.model.entity.Res;
import vip.isass.auth.api.model.entity.UserRole;
import vip.isass.auth.api.model.req.DeleteUserRolesReq;
import vip.isass.auth.api.model.req.SaveUserRolesReq;
import vip.isass.auth.api.model.req.UriRoleCodesReq;
import vip.isass.base.api.model.dto.ParamSingleCodeValueDto;
import vip.isass.base.api.model.req.SaveParamReq;
import vip.isass.core.web.security.RoleVo;

/**
 * Each test starts a context as a calling application does, with its implementations as beans.
 * InitializedParamServiceManager runs init only in the JVM's first started context, so that test goes
 * first and the others call init() themselves.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ServiceManagersTest {

    /**
     * Scans the package and registers each argument as a singleton before refresh, so the context
     * sees both; names run bean0, bean1 and so on, keeping them distinct.
     */
    private static AnnotationConfigApplicationContext start(Object... beans) {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        context.scan("vip.isass.api.service");
        for (int i = 0; i < beans.length; i++) {
            context.getBeanFactory().registerSingleton("bean" + i, beans[i]);
        }
        context.refresh();
        return context;
    }

    /**
     * Builds one entry per value, with codes c0, c1 and so on in argument order. No arguments give
     * an empty list, which the initializer test uses as a present but empty value.
     */
    private static List<ParamSingleCodeValueDto<?>> codeValues(Object... values) {
        List<ParamSingleCodeValueDto<?>> codeValues = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            codeValues.add(new ParamSingleCodeValueDto<>().setCode("c" + i).setValue(values[i]));
        }
        return codeValues;
    }

    /**
     * Returns the same list instance on every call, which lets tests check with assertSame that
     * the very defaults were stored.
     */
    private static ParamInitializer initializer(String key, boolean override, List<ParamSingleCodeValueDto<?>> codeValues) {
        return new ParamInitializer() {
            public String getKey() {
                return key;
            }

            public List<ParamSingleCodeValueDto<?>> getInitializationCodeValues() {
                return codeValues;
            }

            public boolean override() {
                return override;
            }
        };
    }

    @Test
    @Order(1)
    void initializersSaveDefaultsAtContextStart() {
        // Four keys cover the cases. missing has no entry, existing has a value, and empty has an
        // empty list; those three do not override. overridden has a value but asks to override.
        MapParamService params = new MapParamService();
        List<ParamSingleCodeValueDto<?>> existing = codeValues(1);
        List<ParamSingleCodeValueDto<?>> empty = codeValues();
        List<ParamSingleCodeValueDto<?>> defaults = codeValues(2);
        params.store.put("existing", existing);
        params.store.put("empty", empty);
        params.store.put("overridden", existing);
        try (AnnotationConfigApplicationContext context = start(params, initializer("missing", false, defaults),
                initializer("existing", false, defaults), initializer("empty", false, defaults),
                initializer("overridden", true, defaults))) {
            // The assertions expect defaults saved only for the absent key and for the override.
            // An empty but present list counts as an existing value and is kept.
            assertSame(defaults, params.store.get("missing"));
            assertSame(existing, params.store.get("existing"));
            assertSame(empty, params.store.get("empty"));
            assertSame(defaults, params.store.get("overridden"));
        }
    }

    @Test
    void blankInitializerKeyFailsAndStopsTheRest() {
        MapParamService params = new MapParamService();
        try (AnnotationConfigApplicationContext context = start(params, initializer(" ", false, codeValues(1)),
                initializer("after", false, codeValues(2)))) {
            // init is called directly because the context start does not run it here. The first
            // initializer's blank key must throw IllegalArgumentException, and no value may be
            // saved for "after", which is registered later; so the failure ends the run.
            assertThrows(IllegalArgumentException.class, context.getBean(InitializedParamServiceManager.class)::init);
            assertFalse(params.store.containsKey("after"));
        }
    }

    @Test
    void paramManagerSavesAndReadsThroughTheStore() {
        List<ParamSingleCodeValueDto<?>> limits = codeValues(5, "2.5");
        try (AnnotationConfigApplicationContext context = start(new MapParamService())) {
            IParamService params = context.getBean(IParamService.class);
            // saveParam returns the saved key. The read then checks the saved list by identity and
            // parses c1's "2.5" into a BigDecimal whose text is "2.5".
            assertEquals("limits", params.saveParam(new SaveParamReq().setParamKey("limits").setParamCodeValues(limits)));
            assertSame(limits, params.getCodeValuesByKey("limits"));
            assertEquals("2.5", params.getBigDecimalValueByKeyAndCode("limits", "c1").toString());
        }
    }

    @Test
    void transformConvertsUntilTheFirstFailure() {
        IParamService params = new MapParamService();
        // Converts the values 5, a map with mb 6, and 7 into Limit. The test expects only c0's 5
        // to come out: the map fails to convert, and nothing after it, not even 7, appears.
        List<ParamSingleCodeValueDto<Limit>> limits = params.transform(codeValues(5, Map.of("mb", 6), 7), Limit.class);
        assertEquals(1, limits.size());
        assertEquals("c0", limits.get(0).getCode());
        assertEquals(5, limits.get(0).getValue().mb);
        // A null list must give back null, not an empty list.
        assertNull(params.transform(null, Limit.class));
    }

    @Test
    void attachmentLookup() {
        AttachmentCriteria criteria = new AttachmentCriteria();
        Attachment attachment = new Attachment();
        // The lambda answers only for this very criteria object, so the result proves the manager
        // passed the caller's argument through unchanged.
        try (AnnotationConfigApplicationContext context = start((IAttachmentService) c -> c == criteria ? attachment : null)) {
            assertSame(attachment, context.getBean(IAttachmentService.class).getByCriteria(criteria));
        }
    }

    @Test
    void resourceLookup() {
        ResCriteria criteria = new ResCriteria();
        List<Res> res = List.of(new Res());
        try (AnnotationConfigApplicationContext context = start((IV1ResService) c -> c == criteria ? res : null)) {
            assertSame(res, context.getBean(IV1ResService.class).findByCriteria(criteria));
        }
    }

    @Test
    void roleCodeCacheWriteThenLookup() {
        Map<String, Collection<RoleVo>> cache = new HashMap<>();
        // Only the user-id methods do anything; they share one map so that a write and a later
        // lookup through the manager can be checked together.
        IRoleCodeService roleCodes = new IRoleCodeService() {
            public Collection<RoleVo> findRoleVosByUri(UriRoleCodesReq roleCodesReq) {
                return null;
            }

            public void setRoleVosByUserIdCache(String userId, Collection<RoleVo> roleVos) {
                cache.put(userId, roleVos);
            }

            public void setRoleCodesByUriCache(String uri, String method, Collection<RoleVo> roleCodes) {
            }

            public Collection<RoleVo> findRoleVosByUserId(String userId) {
                return cache.get(userId);
            }
        };
        List<RoleVo> roleVos = List.of(new RoleVo());
        try (AnnotationConfigApplicationContext context = start(roleCodes)) {
            IRoleCodeService manager = context.getBean(IRoleCodeService.class);
            manager.setRoleVosByUserIdCache("u1", roleVos);
            assertSame(roleVos, manager.findRoleVosByUserId("u1"));
        }
    }

    @Test
    void userRolesSavedAndDeleted() {
        // Records what each void call received, so the assertion after the context closes can
        // check both forwarded lists.
        Map<String, Object> handed = new HashMap<>();
        IUserRoleService userRoles = new IUserRoleService() {
            public void saveUserRoles(List<SaveUserRolesReq> saveUserRolesReq) {
                handed.put("save", saveUserRolesReq);
            }

            public void deleteUserRoles(List<DeleteUserRolesReq> deleteUserRolesReq) {
                handed.put("delete", deleteUserRolesReq);
            }
        };
        List<SaveUserRolesReq> saves = List.of(new SaveUserRolesReq());
        List<DeleteUserRolesReq> deletes = List.of(new DeleteUserRolesReq());
        try (AnnotationConfigApplicationContext context = start(userRoles)) {
            context.getBean(IUserRoleService.class).saveUserRoles(saves);
            context.getBean(IUserRoleService.class).deleteUserRoles(deletes);
        }
        assertEquals(Map.of("save", saves, "delete", deletes), handed);
    }

    @Test
    void userRoleLookup() {
        UserRoleCriteria criteria = new UserRoleCriteria();
        List<UserRole> userRoles = List.of(new UserRole());
        try (AnnotationConfigApplicationContext context = start((IV1UserRoleService) c -> c == criteria ? userRoles : null)) {
            assertSame(userRoles, context.getBean(IV1UserRoleService.class).findByCriteria(criteria));
        }
    }

    @Test
    void withoutImplementationApplyAndConsumeThrow() {
        // With no implementation registered, the query path and the void path must both fail with
        // the message that ApiService.apply builds, since consume delegates to apply.
        try (AnnotationConfigApplicationContext context = start()) {
            Exception applied = assertThrows(IllegalStateException.class,
                    () -> context.getBean(IAttachmentService.class).getByCriteria(new AttachmentCriteria()));
            Exception consumed = assertThrows(IllegalStateException.class,
                    () -> context.getBean(IUserRoleService.class).saveUserRoles(List.of()));
            assertTrue(applied.getMessage().startsWith("No implementation"), applied.getMessage());
            assertTrue(consumed.getMessage().startsWith("No implementation"), consumed.getMessage());
        }
    }

    /**
     * Spring's Order is fully qualified because JUnit's Order is imported. Order 1 places this
     * implementation ahead of the unordered lambda when the implementations are sorted.
     */
    @org.springframework.core.annotation.Order(1)
    static class FirstRes implements IV1ResService {
        static final List<Res> RES = List.of(new Res());

        public List<Res> findByCriteria(ResCriteria resCriteria) {
            return RES;
        }
    }

    @Test
    void firstImplementationInSpringOrderAnswers() {
        // FirstRes is registered second, as bean1, yet its list must come back, showing that
        // Spring order, not registration order, picks the implementation that answers.
        try (AnnotationConfigApplicationContext context = start((IV1ResService) c -> List.of(), new FirstRes())) {
            assertSame(FirstRes.RES, context.getBean(IV1ResService.class).findByCriteria(new ResCriteria()));
        }
    }
}
