package vip.isass.attachment.api.model.entity;

/**
 * An attachment as the caller's IAttachmentService returns it.
 */
public class Attachment {
}
