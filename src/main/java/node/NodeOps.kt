package node

typealias NodeOps = NodeSetters
typealias LayoutNodeFactory = () -> Any?
