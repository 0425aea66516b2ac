/* Stand-in for cbfg RVAdapter (JitPack only, not served here): how items of one class can be
 * selected. */
package cbfg.rvadapter

enum class SelectStrategy {
    UNSELECTABLE,
    SINGLE_SELECTABLE,
    MULTI_SELECTABLE
}
