package vip.isass.base.api.model.req;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;
import vip.isass.base.api.model.dto.ParamSingleCodeValueDto;

/**
 * A parameter key with the code values to save under it.
 */
@Data
@Accessors(chain = true)
public class SaveParamReq {

    private String paramKey;

    /**
     * Wildcard values let one request carry codes whose values differ in type.
     */
    private List<ParamSingleCodeValueDto<?>> paramCodeValues;

}
