/*
 * Holds one immutable function, exposed as a field, that produces new data.
 */
package datastore

class ProduceDataHolder<T>(@JvmField val produceNewData: (Any?) -> T)
