/*
 * Seeds parameters once at startup. Spring's SmartLifecycle calls start, which sets the running
 * flag and then runs init. init walks the ParamInitializer beans and saves each one's initial code
 * values through IParamService: always when override is true, otherwise only when no value is
 * found for its key.
 */
package vip.isass.api.service.base.param.initializer;

import cn.hutool.core.lang.Assert;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.SmartLifecycle;
import org.springframework.stereotype.Component;

import vip.isass.api.service.base.param.IParamService;
import vip.isass.base.api.model.dto.ParamSingleCodeValueDto;
import vip.isass.base.api.model.req.SaveParamReq;

@Component
public class InitializedParamServiceManager implements SmartLifecycle {

    @Autowired(required = false)
    private List<ParamInitializer> paramInitializers;
    @Resource
    private IParamService paramService;

    /**
     * The flag is static, so it is shared across instances; stop leaves it set, so a second start
     * returns without seeding again.
     */
    private static boolean IS_RUNNING = false;

    public void init() {
        if (paramInitializers == null) {
            return;
        }

        for (ParamInitializer paramInitializer : paramInitializers) {
            final String key = paramInitializer.getKey();
            // A blank key throws here and ends the loop, so later initializers are not processed.
            Assert.notBlank(key);

            if (paramInitializer.override()) {
                paramService.saveParam(new SaveParamReq()
                        .setParamKey(key)
                        .setParamCodeValues(paramInitializer.getInitializationCodeValues())
                );
                continue;
            }

            List<ParamSingleCodeValueDto<?>> existCodeValues = paramService.getCodeValuesByKey(key);
            // Only null counts as missing; an empty list is treated as existing data and is left
            // as it is.
            if (existCodeValues == null) {
                paramService.saveParam(new SaveParamReq()
                        .setParamKey(key)
                        .setParamCodeValues(paramInitializer.getInitializationCodeValues())
                );
            }
        }
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        IS_RUNNING = true;
        init();
    }

    @Override
    public void stop() {

    }

    @Override
    public boolean isRunning() {
        return IS_RUNNING;
    }
}
