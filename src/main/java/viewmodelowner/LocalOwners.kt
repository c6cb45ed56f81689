package viewmodelowner

import viewmodel.ViewModelStoreProvider

typealias LocalOwners = ViewModelStoreProvider
