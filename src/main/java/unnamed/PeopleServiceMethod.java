/*
 * Describes one of nine RPC methods across three services, chosen at construction. Each
 * constructor overload fixes the kind, builds a tag by joining a service tag with the method name,
 * and sets a scope set. getMethodInfo maps kinds 0 to 3 to PeopleServiceDescriptor, kind 4 to
 * AutocompleteServiceDescriptor and every other kind to LookupServiceDescriptor. getScopes returns
 * the method's own scopes unless they are empty, then falls back to that same service's scopes.
 * getMethodDescriptor and toString expose the tag.
 */
package unnamed;

import java.util.Set;

public final class PeopleServiceMethod implements RpcMethod {

    // Selects which RPC this instance describes; set by the constructor overload used.
    private final int kind;

    /**
     * Service tag joined with the method name. getMethodDescriptor returns it for every kind, and
     * toString prints its value string.
     */
    private final Tag tag;
    /**
     * Method-level scopes. Only the int[] constructor sets something other than
     * RegularAnnotationTypeSet.EMPTY.
     */
    private final AnnotationTypeSet scopes;

    @Override
    public final RpcServiceInfo getMethodInfo() {
        // Kinds 5, 6 and 7 and any other value, including 8 from the char[][] constructor, map to
        // LookupServiceDescriptor. If a kind number changes here, getScopes must change to match,
        // so that the fallback scopes come from the same service.
        switch (this.kind) {
            case 0:
                return PeopleServiceDescriptor.INSTANCE;
            case 1:
                return PeopleServiceDescriptor.INSTANCE;
            case 2:
                return PeopleServiceDescriptor.INSTANCE;
            case 3:
                return PeopleServiceDescriptor.INSTANCE;
            case 4:
                return AutocompleteServiceDescriptor.INSTANCE;
            case 5:
                return LookupServiceDescriptor.INSTANCE;
            case 6:
                return LookupServiceDescriptor.INSTANCE;
            case 7:
                return LookupServiceDescriptor.INSTANCE;
            default:
                return LookupServiceDescriptor.INSTANCE;
        }
    }

    @Override
    public final Set getScopes() {
        switch (this.kind) {
            case 0:
                // An empty method scope set defers to the service's scopes. For example, kind 0
                // from the no-argument constructor returns PeopleServiceDescriptor.INSTANCE.scopes
                // whenever its EMPTY set reports isEmpty.
                if (this.scopes.isEmpty()) {
                    return PeopleServiceDescriptor.INSTANCE.scopes;
                }
                return this.scopes;
            case 1:
                if (this.scopes.isEmpty()) {
                    return PeopleServiceDescriptor.INSTANCE.scopes;
                }
                return this.scopes;
            case 2:
                if (this.scopes.isEmpty()) {
                    return PeopleServiceDescriptor.INSTANCE.scopes;
                }
                return this.scopes;
            case 3:
                if (this.scopes.isEmpty()) {
                    return PeopleServiceDescriptor.INSTANCE.scopes;
                }
                return this.scopes;
            case 4:
                if (this.scopes.isEmpty()) {
                    return AutocompleteServiceDescriptor.INSTANCE.scopes;
                }
                return this.scopes;
            case 5:
                if (this.scopes.isEmpty()) {
                    return LookupServiceDescriptor.INSTANCE.scopes;
                }
                return this.scopes;
            case 6:
                if (this.scopes.isEmpty()) {
                    return LookupServiceDescriptor.INSTANCE.scopes;
                }
                return this.scopes;
            case 7:
                if (this.scopes.isEmpty()) {
                    return LookupServiceDescriptor.INSTANCE.scopes;
                }
                return this.scopes;
            default:
                if (this.scopes.isEmpty()) {
                    return LookupServiceDescriptor.INSTANCE.scopes;
                }
                return this.scopes;
        }
    }

    public PeopleServiceMethod() {
        this.kind = 0;
        this.tag = Tag.concat(PeopleServiceDescriptor.SERVICE_TAG, Tag.of("ListContactPeople"));
        this.scopes = RegularAnnotationTypeSet.EMPTY;
    }

    /**
     * The array parameter is never read; its type only picks this overload, which selects kind 1.
     */
    public PeopleServiceMethod(byte[] r2) {
        this.kind = 1;
        this.tag = Tag.concat(PeopleServiceDescriptor.SERVICE_TAG, Tag.of("GetPeople"));
        this.scopes = RegularAnnotationTypeSet.EMPTY;
    }

    public PeopleServiceMethod(char[] r2) {
        this.kind = 2;
        this.tag = Tag.concat(PeopleServiceDescriptor.SERVICE_TAG, Tag.of("ListRankedTargets"));
        this.scopes = RegularAnnotationTypeSet.EMPTY;
    }

    public PeopleServiceMethod(short[] r2) {
        this.kind = 3;
        this.tag = Tag.concat(PeopleServiceDescriptor.SERVICE_TAG, Tag.of("ListPeopleByKnownId"));
        this.scopes = RegularAnnotationTypeSet.EMPTY;
    }

    public PeopleServiceMethod(int[] r2) {
        this.kind = 4;
        this.tag = Tag.concat(AutocompleteServiceDescriptor.SERVICE_TAG, Tag.of("ListAutocompletions"));
        // The only constructor giving the method its own scope, a single read-only scope string.
        // getScopes returns this set instead of the autocomplete service's scopes whenever it is
        // non-empty.
        this.scopes = AnnotationTypeSet.of("https://www.googleapis.com/auth/peopleapi.readonly");
    }

    public PeopleServiceMethod(boolean[] r2) {
        this.kind = 5;
        this.tag = Tag.concat(LookupServiceDescriptor.SERVICE_TAG, Tag.of("Autocomplete"));
        this.scopes = RegularAnnotationTypeSet.EMPTY;
    }

    public PeopleServiceMethod(float[] r2) {
        this.kind = 6;
        this.tag = Tag.concat(LookupServiceDescriptor.SERVICE_TAG, Tag.of("Warmup"));
        this.scopes = RegularAnnotationTypeSet.EMPTY;
    }

    public PeopleServiceMethod(byte[][] r2) {
        this.kind = 7;
        this.tag = Tag.concat(LookupServiceDescriptor.SERVICE_TAG, Tag.of("Lookup"));
        this.scopes = RegularAnnotationTypeSet.EMPTY;
    }

    public PeopleServiceMethod(char[][] r2) {
        this.kind = 8;
        this.tag = Tag.concat(LookupServiceDescriptor.SERVICE_TAG, Tag.of("SmartAddress"));
        this.scopes = RegularAnnotationTypeSet.EMPTY;
    }

    @Override
    public final Tag getMethodDescriptor() {
        switch (this.kind) {
            case 0:
                return this.tag;
            case 1:
                return this.tag;
            case 2:
                return this.tag;
            case 3:
                return this.tag;
            case 4:
                return this.tag;
            case 5:
                return this.tag;
            case 6:
                return this.tag;
            case 7:
                return this.tag;
            default:
                return this.tag;
        }
    }

    @Override
    public final void validateState() {
        int i = this.kind;
    }

    @Override
    public final String toString() {
        // Every kind takes the default branch, so the result is always the tag's value.
        switch (this.kind) {
            default:
                return this.tag.value;
        }
    }
}
