/*
 * Describes one parameter to seed at startup: its key, its initial code values, and whether
 * existing data is overwritten.
 */
package vip.isass.api.service.base.param.initializer;

import java.util.List;

import vip.isass.base.api.model.dto.ParamSingleCodeValueDto;

public interface ParamInitializer {
    String getKey();
    List<ParamSingleCodeValueDto<?>> getInitializationCodeValues();

    /**
     * 已存在数据时是否复写
     * @return 是否复写
     */
    boolean override();
}
