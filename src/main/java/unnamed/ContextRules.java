package unnamed;

/**
 * The session context rules a rule number names (ContactSessionUtils.sessionRuleFor); rules one and
 * three also come in flag-selected variants.
 */
public enum ContextRules {
    RULE_ZERO,
    RULE_ONE,
    RULE_ONE_SECONDARY,
    RULE_TWO,
    RULE_THREE,
    RULE_THREE_PRIMARY,
    RULE_THREE_SECONDARY
}
