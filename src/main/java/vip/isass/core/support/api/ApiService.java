package vip.isass.core.support.api;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Lets a service manager forward each call to the implementations that the calling application
 * registered.
 */
public interface ApiService {

    /**
     * 调用第一个实现并返回其结果
     *
     * @param services 已注册的实现，按Spring的顺序；没有实现时为null
     * @param function 对实现的调用
     * @return 第一个实现的结果
     */
    default <S, R> R apply(List<S> services, Function<S, R> function) {
        // A null list and an empty one both mean no implementation, and both fail with the same
        // message.
        if (services == null || services.isEmpty()) {
            throw new IllegalStateException("No implementation of the service is registered for " + getClass().getSimpleName());
        }
        // Only the first implementation in Spring order is called; the rest are never reached.
        return function.apply(services.get(0));
    }

    /**
     * 调用第一个实现，不返回结果
     *
     * @param services 已注册的实现，按Spring的顺序；没有实现时为null
     * @param consumer 对实现的调用
     */
    default <S> void consume(List<S> services, Consumer<S> consumer) {
        // Goes through apply so void calls fail the same way when nothing is registered.
        apply(services, s -> {
            consumer.accept(s);
            return null;
        });
    }
}
