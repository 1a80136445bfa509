package vip.isass.api.service.auth.res;

import java.util.List;

import vip.isass.auth.api.model.criteria.ResCriteria;
import vip.isass.auth.api.model.entity.Res;
import vip.isass.core.support.api.ApiService;

/**
 * <p>
 * V1资源服务类
 * </p>
 *
 */
public interface IV1ResService extends ApiService {
    /**
     * 按照条件查询资源列表
     *
     * @param resCriteria 资源查询条件
     * @return 资源列表
     */
    List<Res> findByCriteria(ResCriteria resCriteria);
}
