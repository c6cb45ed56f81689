package nodes

typealias NodeSetters = node.NodeSetters
typealias NodeFactory = () -> Any?
typealias KeyHashSetter = (Any?, Any?) -> Unit
