/*
 * Runs a standalone demonstration of the parameter services. A map-backed IParamService and one
 * ParamInitializer are registered as singletons in a context that also scans the package. The
 * context is refreshed, and the IParamService bean is then read three ways. MapParamService keeps
 * each key's code values in a public HashMap that its reads and saves share, and each of its
 * single-value getters reads the first entry of a key's list as a string.
 */
package vip.isass.api.service;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import vip.isass.api.service.base.param.IParamService;
import vip.isass.api.service.base.param.initializer.ParamInitializer;
import vip.isass.base.api.model.dto.ParamSingleCodeValueDto;
import vip.isass.base.api.model.req.SaveGenericParamReq;
import vip.isass.base.api.model.req.SaveParamReq;

/**
 * The caller's part: a parameter store and one ParamInitializer as beans, the context started, then
 * the injected IParamService read.
 */
public class ParamExample {

    static final String KEY = "upload.limit.mb";

    public static void main(String[] args) {
        // Supplies defaults under KEY: code image with value 5 and code video with value 200, both
        // boxed as Integer; override() false asks for them only where the key has no stored
        // values.
        ParamInitializer uploadLimits = new ParamInitializer() {
            public String getKey() {
                return KEY;
            }

            public List<ParamSingleCodeValueDto<?>> getInitializationCodeValues() {
                return List.of(new ParamSingleCodeValueDto<>().setCode("image").setValue(5),
                        new ParamSingleCodeValueDto<>().setCode("video").setValue(200));
            }

            public boolean override() {
                return false;
            }
        };
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
            context.scan("vip.isass.api.service");
            // Singletons must be registered before refresh() so that the refresh sees both the
            // store and the initializer.
            context.getBeanFactory().registerSingleton("mapParamService", new MapParamService());
            context.getBeanFactory().registerSingleton("uploadLimits", uploadLimits);
            context.refresh();

            IParamService params = context.getBean(IParamService.class);
            System.out.println("code values: " + params.getCodeValuesByKey(KEY));
            System.out.println("video as a number: " + params.getBigDecimalValueByKeyAndCode(KEY, "video"));
            // Converts each stored value into the caller's Limit class, so video's 200 prints as
            // "200 MB" through Limit.toString.
            System.out.println("as Limit: " + params.getCodeValuesByKey(KEY, Limit.class));
        }
    }

    /**
     * The caller's own value class, read from a plain number.
     */
    public static class Limit {
        /**
         * Built from a plain int through the one-argument constructor, so a stored number such as
         * 5 becomes a Limit with mb 5.
         */
        public final int mb;

        public Limit(int mb) {
            this.mb = mb;
        }

        @Override
        public String toString() {
            return mb + " MB";
        }
    }

    /**
     * The caller's parameter store: the code values of each key, in a map.
     */
    public static class MapParamService implements IParamService {
        /**
         * Public so that callers and tests can preload or inspect values directly; saveParam
         * writes here too.
         */
        public final Map<String, List<ParamSingleCodeValueDto<?>>> store = new HashMap<>();

        /**
         * Reads the first entry of the key's list and turns its value into a string, so a stored 5
         * becomes "5". An unknown key gives a NullPointerException, and an empty list an
         * IndexOutOfBoundsException.
         */
        private String firstValue(String key) {
            return String.valueOf(store.get(key).get(0).getValue());
        }

        public String getStringValueByKey(String key) {
            return firstValue(key);
        }

        public Integer getIntegerValueByKey(String key) {
            // Integer.valueOf accepts only whole numbers: a stored 5 reads as 5, while "2.5"
            // throws NumberFormatException.
            return Integer.valueOf(firstValue(key));
        }

        public Float getFloatValueByKey(String key) {
            return Float.valueOf(firstValue(key));
        }

        public List<ParamSingleCodeValueDto<?>> getCodeValuesByKey(String key) {
            return store.get(key);
        }

        public <V> List<ParamSingleCodeValueDto<V>> getCodeValuesByKey(String key, Class<V> valueClass) {
            return transform(store.get(key), valueClass);
        }

        public ParamSingleCodeValueDto<String> getStringCodeValueByKey(String key) {
            return new ParamSingleCodeValueDto<String>().setCode(store.get(key).get(0).getCode()).setValue(firstValue(key));
        }

        /**
         * Returns the first entry whose code matches, parsed from its string form. With codes
         * image 5 and video 200, the code video gives BigDecimal 200, and an unknown code gives
         * null.
         */
        public BigDecimal getBigDecimalValueByKeyAndCode(String key, String code) {
            return store.get(key).stream().filter(codeValue -> code.equals(codeValue.getCode()))
                    .map(codeValue -> new BigDecimal(String.valueOf(codeValue.getValue()))).findFirst().orElse(null);
        }

        public Boolean getBooleanValueByKey(String key) {
            // Boolean.valueOf yields true only for "true" in any letter case, so any other stored
            // value reads as false.
            return Boolean.valueOf(firstValue(key));
        }

        public String saveParam(SaveParamReq saveParamReq) {
            // Stores the request's own list object under its key, replacing any earlier list for
            // that key.
            store.put(saveParamReq.getParamKey(), saveParamReq.getParamCodeValues());
            return saveParamReq.getParamKey();
        }

        public void saveParamCache(SaveParamReq saveParamReq) {
            saveParam(saveParamReq);
        }

        public String saveGenericParam(SaveGenericParamReq req) {
            throw new UnsupportedOperationException("this store keeps code values only");
        }
    }
}
