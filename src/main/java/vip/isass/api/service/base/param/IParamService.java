package vip.isass.api.service.base.param;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import vip.isass.base.api.model.dto.ParamSingleCodeValueDto;
import vip.isass.base.api.model.req.SaveGenericParamReq;
import vip.isass.base.api.model.req.SaveParamReq;
import vip.isass.core.support.JsonUtil;

/**
 * Both the manager and its implementations share this contract, so transform is available to
 * either through the default method.
 */
public interface IParamService {
    Logger log = LoggerFactory.getLogger(IParamService.class);

    /**
     * 根据参数key获取字符串参数值
     *
     * @param key key
     * @return 字符串参数值
     */
    String getStringValueByKey(String key);

    /**
     * 根据参数key获取Integer参数值
     *
     * @param key key
     * @return Integer参数值
     */
    Integer getIntegerValueByKey(String key);

    /**
     * 根据参数key获取Float参数值
     *
     * @param key key
     * @return Float参数值
     */
    Float getFloatValueByKey(String key);

    /**
     * 根据参数key获取code与对应value的参数值
     *
     * @param key key
     * @return code与对应value的List参数值
     */
    List<ParamSingleCodeValueDto<?>> getCodeValuesByKey(String key);

    /**
     * 根据参数key获取code与对应value的参数值，并转为目标对象
     *
     * @param key        key
     * @param valueClass 目标类型
     * @return code与对应value的List参数值
     */
    <V> List<ParamSingleCodeValueDto<V>> getCodeValuesByKey(String key, Class<V> valueClass);

    /**
     * 根据参数key获取String类型的code与对应value的参数值
     *
     * @param key key
     * @return 目标类型的参数值
     */
    ParamSingleCodeValueDto<String> getStringCodeValueByKey(String key);

    /**
     * 根据参数key与code获取BigDecimal类型的参数值
     *
     * @param key  key
     * @param code code
     * @return BigDecimal类型参数值
     */
    BigDecimal getBigDecimalValueByKeyAndCode(String key, String code);

    /**
     * 根据参数key获取Boolean类型参数值
     *
     * @param key key
     * @return 目标类型参数值
     */
    Boolean getBooleanValueByKey(String key);

    /**
     * 将code与value列表中的value经由json转换为目标类型
     *
     * @param codeValues code与value列表
     * @param valueClass 目标类型
     * @return 转换后的列表，codeValues为null时返回null
     */
    default <V> List<ParamSingleCodeValueDto<V>> transform(List<ParamSingleCodeValueDto<?>> codeValues, Class<V> valueClass) {
        // A null input gives null, not an empty list, so callers can still tell that no value is
        // stored.
        if (codeValues == null) {
            return null;
        }
        // Sized to the input, because on success each input entry adds exactly one output entry.
        List<ParamSingleCodeValueDto<V>> codeValueList = new ArrayList<>(codeValues.size());
        try {
            for (ParamSingleCodeValueDto<?> codeValue : codeValues) {
                // Each value is written to JSON and read back as valueClass, so a map or other
                // generic value can become the target type; the code is copied over unchanged.
                String str = JsonUtil.DEFAULT_INSTANCE.writeValueAsString(codeValue.getValue());
                V v = JsonUtil.DEFAULT_INSTANCE.readValue(str, valueClass);
                codeValueList.add(new ParamSingleCodeValueDto<V>().setCode(codeValue.getCode()).setValue(v));
            }
        } catch (IOException e) {
            // On the first failure the loop stops and the entries converted so far are returned,
            // so the result can be shorter than the input and no exception reaches the caller.
            log.error("缓存参数解析错误：value[{}], valueClass[{}]", codeValues, valueClass.getSimpleName());
        }
        return codeValueList;
    }

    /**
     * 保存参数
     *
     * @param saveParamReq saveParamReq
     * @return key
     */
    String saveParam(SaveParamReq saveParamReq);

    /**
     * 在缓存中保存key - code - value
     *
     * @param saveParamReq saveParamReq
     */
    void saveParamCache(SaveParamReq saveParamReq);

    /**
     * 保存自定义参数
     *
     * @param req saveGenericParamReq
     */
    String saveGenericParam(SaveGenericParamReq req);
}
