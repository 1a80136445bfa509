/*
 * Holds one default Jackson ObjectMapper, shared through a static constant.
 */
package vip.isass.core.support;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The shared Jackson mapper.
 */
public class JsonUtil {

    public static final ObjectMapper DEFAULT_INSTANCE = new ObjectMapper();

}
