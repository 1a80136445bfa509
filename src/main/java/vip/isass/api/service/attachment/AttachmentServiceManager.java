/*
 * Registers the primary attachment service bean, which hands each criteria lookup to the injected
 * attachment service implementations through the inherited apply helper.
 */
package vip.isass.api.service.attachment;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

import vip.isass.attachment.api.model.criteria.AttachmentCriteria;
import vip.isass.attachment.api.model.entity.Attachment;

@Primary
@Service
public class AttachmentServiceManager implements IAttachmentService {

    /**
     * Injection is optional, so this list stays null when no implementation bean exists.
     */
    @Autowired(required = false)
    private List<IAttachmentService> services;

    @Override
    public Attachment getByCriteria(AttachmentCriteria criteria) {
        return apply(services, s -> s.getByCriteria(criteria));
    }
}
