/*
 * Contract for looking up one attachment by criteria, on top of the shared API service type whose
 * apply helper the manager uses.
 */
package vip.isass.api.service.attachment;

import vip.isass.attachment.api.model.criteria.AttachmentCriteria;
import vip.isass.attachment.api.model.entity.Attachment;
import vip.isass.core.support.api.ApiService;

public interface IAttachmentService extends ApiService {

    Attachment getByCriteria(AttachmentCriteria criteria);

}
