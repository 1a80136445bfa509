package vip.isass.base.api.model.dto;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * One code of a parameter with its value.
 */
@Data
@Accessors(chain = true)
public class ParamSingleCodeValueDto<V> {

    /**
     * Left untyped so one key's list can mix numbers, strings and maps.
     */
    private String code;

    private V value;

}
