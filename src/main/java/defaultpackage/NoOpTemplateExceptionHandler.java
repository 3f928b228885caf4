package defaultpackage;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

import java.io.Writer;

/**
 * 空操作异常处理：忽略所有模板异常。
 * Template exception handler that does nothing.
 */
public final class NoOpTemplateExceptionHandler implements TemplateErrorHandler {

  /**
   * Template errors are swallowed, so the failing part produces no output and rendering carries
   * on.
   */
  @Override
  public void handle(TemplateException te, Environment env, Writer out) {
    // Does nothing.
  }

}
