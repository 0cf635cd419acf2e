package unnamed;

/** A handler kept in a view's tag_pending_key_handlers list; a pending one still wants key events. */
interface PendingKeyHandler {
    boolean isPending();
}
