/* Stand-in for cbfg RVAdapter (JitPack only, not served here): the payload an item is re-bound with
 * when a property of its class changes (setSelectable: obj is the new SelectStrategy). */
package cbfg.rvadapter

data class ItemEvent(val clazz: Class<*>, val obj: Any)
