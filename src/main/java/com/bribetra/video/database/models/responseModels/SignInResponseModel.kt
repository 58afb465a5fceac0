package com.bribetra.video.database.models.responseModels

/**
 * The user that sign-in answers with: the same user object as the confirm-code answer.
 */
typealias SignInResponseModel = ConfirmCodeResponseModel
