// Stand-in for kotlinx.coroutines' Flow as a0_2 implements it: collect takes R8's FlowCollector (c5.g_2).
package flows

import c5.g_2

interface ValueFlow {
    suspend fun collect(collector: g_2)
}
