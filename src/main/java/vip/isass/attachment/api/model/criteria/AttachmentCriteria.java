package vip.isass.attachment.api.model.criteria;

/**
 * Conditions of an attachment lookup, read by the caller's IAttachmentService.
 */
public class AttachmentCriteria {
}
