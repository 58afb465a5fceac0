/*
 * For a logged-in user, either downloads data or calls the API. When totalPages is still 0, it
 * calls regardless; otherwise it calls only while page is below totalPages.
 */
package com.bribetra.video.services

suspend fun GetVideosService.doWorkIteration(isDownloadData: Boolean) {

    if (getPreferences().getBoolean("isLogin")) {

        if (!isDownloadData) {

            if (totalPages != 0) {

                if (page < totalPages)
                    callApi()

            } else {

                callApi()

            }

        } else {

            downloadData()

        }

    }

}
