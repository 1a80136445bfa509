/*
 * Places the parameter reads and writes behind one @Primary IParamService. The typed getters, the
 * code-value lookups and the saveParam and saveGenericParam methods return whatever ApiService's
 * apply produces from the injected implementations. saveParamCache returns nothing, so it goes
 * through consume. The default transform method of IParamService is not overridden, so it still
 * runs its own JSON conversion locally.
 */
package vip.isass.api.service.base.param;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

import vip.isass.base.api.model.dto.ParamSingleCodeValueDto;
import vip.isass.base.api.model.req.SaveGenericParamReq;
import vip.isass.base.api.model.req.SaveParamReq;
import vip.isass.core.support.api.ApiService;

/**
 * ApiService is implemented alongside IParamService because IParamService does not extend it, and
 * apply and consume come from ApiService.
 */
@Primary
@Service
public class ParamServiceManager implements IParamService, ApiService {
    /**
     * Injection is optional, so this is null when no implementation is present.
     */
    @Autowired(required = false)
    private List<IParamService> paramServices;

    @Override
    public String getStringValueByKey(String key) {
        return apply(paramServices, s -> s.getStringValueByKey(key));
    }

    @Override
    public Integer getIntegerValueByKey(String key) {
        return apply(paramServices, s -> s.getIntegerValueByKey(key));
    }

    @Override
    public Float getFloatValueByKey(String key) {
        return apply(paramServices, s -> s.getFloatValueByKey(key));
    }

    @Override
    public List<ParamSingleCodeValueDto<?>> getCodeValuesByKey(String key) {
        return apply(paramServices, s -> s.getCodeValuesByKey(key));
    }

    /**
     * valueClass is passed straight to the delegates; no transform call happens in this class.
     */
    @Override
    public <V> List<ParamSingleCodeValueDto<V>> getCodeValuesByKey(String key, Class<V> valueClass) {
        return apply(paramServices, s -> s.getCodeValuesByKey(key, valueClass));
    }

    @Override
    public ParamSingleCodeValueDto<String> getStringCodeValueByKey(String key) {
        return apply(paramServices, s -> s.getStringCodeValueByKey(key));
    }

    @Override
    public BigDecimal getBigDecimalValueByKeyAndCode(String key, String code) {
        return apply(paramServices, s -> s.getBigDecimalValueByKeyAndCode(key, code));
    }

    @Override
    public Boolean getBooleanValueByKey(String key) {
        return apply(paramServices, s -> s.getBooleanValueByKey(key));
    }

    @Override
    public String saveParam(SaveParamReq saveParamReq) {
        return apply(paramServices, s -> s.saveParam(saveParamReq));
    }

    /**
     * A cache write returns nothing, hence consume rather than apply.
     */
    @Override
    public void saveParamCache(SaveParamReq saveParamReq) {
        consume(paramServices, s -> s.saveParamCache(saveParamReq));
    }

    @Override
    public String saveGenericParam(SaveGenericParamReq req) {
        return apply(paramServices, s -> s.saveGenericParam(req));
    }
}
