package uinode

typealias UiNodeOps = node.NodeSetters
