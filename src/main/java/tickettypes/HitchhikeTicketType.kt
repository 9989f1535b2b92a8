/*
 * Three load kinds, whose declaration order fixes their ordinals.
 */
package tickettypes

/** What a hitchhike ticket may carry. */
enum class HitchhikeTicketType {
    PASSENGER, CARGO, PACKAGE
}
