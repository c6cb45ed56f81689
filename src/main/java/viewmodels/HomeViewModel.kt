package viewmodels

/** The home screen's view model: the ride flow's. */
typealias HomeViewModel = app.ride5.HomeViewModel
