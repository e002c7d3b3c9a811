package app.exceptions

/**
 * Thrown when data that needs a solved captcha is requested before the captcha is solved.
 */
class CaptchaRequiredException : IllegalStateException("Captcha is required")
