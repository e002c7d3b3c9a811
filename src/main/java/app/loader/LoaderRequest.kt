package app.loader

import retrofit2.Call

/**
 * A request a loader runs: the call that fetches its data.
 */
class LoaderRequest<T>(val call: Call<T>)
