package com.bribetra.video.database.models.responseModels

/**
 * The user that sign-up answers with: the same user object as the confirm-code answer.
 */
typealias SignUpResponseModel = ConfirmCodeResponseModel
