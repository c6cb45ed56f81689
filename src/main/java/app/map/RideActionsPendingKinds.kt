// Kind 0 of RideActions, moved here verbatim: it calls RideActionHandler, which does not compile
// (library internals under invented names). Off the build (build/excluded.txt); put the branch back
// into RideActions.invoke when RideActionHandler compiles.

            0 -> {
                (callback as RideActionHandler).invoke(context as GetRideSummaryResponseModel)
            }
