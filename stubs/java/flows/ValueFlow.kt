// Stand-in for kotlinx.coroutines' Flow as a0_2 implements it: collect takes the stand-in collector.
package flows

interface ValueFlow {
    suspend fun collect(collector: ValueCollector)
}
