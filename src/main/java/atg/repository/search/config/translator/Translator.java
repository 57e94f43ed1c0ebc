package atg.repository.search.config.translator;

import atg.nucleus.GenericService;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The Translator class extends GenericService.
 * It is an extendable support class that translates an expression of Operator, Paren and Operand objects into polish style way.
 */
public class Translator extends GenericService {

  /**
   * Class version string
   */
  public final static String CLASS_VERSION =
    "$Id: //product/DAF/version/11.2/Search/common/src/classes/atg/repository/search/config/translator/Translator.java#3 $$Change: 1174377 $";
  
  /**
   * Index that specifies the position of the current processing element withing the expression list.
   */
  protected int mPointer;

  /**
   * Default constructor.
   */
  public Translator() {
    this(null);
  }

  /**
   * Constructor, sets an expression to be translated.
   * @param pExpression the expression to set for translation.
   */
  public Translator(List pExpression) {
    if (pExpression != null) {
      // Field initializers run before this body, so mExpression already exists although it is
      // declared later. Elements are copied, so later changes to the caller's list are not seen.
      mExpression.addAll(pExpression);
    }
  }

  /**
   * The stack that holds the translated expression.
   */
  private final Stack mStack = new Stack();

  // -----------------------

  /**
   * Access to the derived Stack after expression translation.
   * @return Stack that holds polish expression
   */
  public Stack getStack() {
    // Need to traverse the entire expression to get the full expression translated
    if (mPointer < mExpression.size()) {
      // Translation is lazy and resumes from mPointer. Once the list is consumed, later calls
      // return the same stack without translating again.
      translatePlainExpression();
    }
    return mStack;
  }

  // -----------------------

  /**
   * The expression list to translate.
   */
  private final List mExpression = new ArrayList();

  // -----------------------

  /**
   * Sets the expression to be translated.
   * @param pExpression The expression to set for translation.
   */
  public void setExpression(List pExpression) {
    // The pointer and stack must be reset together. Otherwise the next getStack would skip
    // elements or keep entries from the previous expression.
    mPointer = 0;
    mStack.clear();
    mExpression.clear();
    if (pExpression != null) {
      mExpression.addAll(pExpression);
    }
  }

  // -----------------------

  /**
   * Translates an infix expression into polish notation.
   *
   * The function traverses expression and does the following steps (based on the pointer to the list of data that has expression to translate).
   *
   * 1). Checks whether expression has been finished. In this case, function returns
   * 2). Retrieves an object from expression list and increment the pointer
   * 3). The object from expression list is immediately pushed to the polish stack, if this is operand
   * 4). If it is Paren opening symbol, the method calls itself recursively to deal with the sub-expression.
   * Because the sub-expression can be presented in same way as the parent expression it can be processed in the same way.
   * If it is Paren closing symbol, the method returns.
   * 5). Otherwise, the object is Operator, and the method calls pushOperand method and then pushes the operator.
   */
  protected void translatePlainExpression() {
    // Operators are pushed after their operands. "a or b and c" yields a, b, c, and, or; "a and b
    // or c" yields a, b, and, c, or.
    while (mPointer < mExpression.size()) {
      // Retrieve the first element from expression and store it in the temp variable
      Object o = mExpression.get(mPointer);

      // Scan to increment the pointer
      mPointer ++;

      // Anything that is neither Operand nor Paren is cast to Operator, so any other element type
      // throws ClassCastException.
      if (o instanceof Operand) {
        // Store the operand in the stack
        mStack.push(o);
      } else if (o instanceof Paren) {
        // Check whether we have a plain parentheses expression "( ... )" ?
        Paren paren = (Paren) o;
        if (paren.isOpen()) {
          // The recursive call consumes up to and including the matching ")", then this loop
          // continues after it.
          translatePlainExpression();
        } else {
          // Return from this level
          return;
        }
      } else {
        // Assume it is operator
        Operator operator = (Operator) o;
        // Pushes the operand to the expression at the appropriate place
        pushOperand(operator.getPriority());
        // Then, pushes the operator.
        mStack.push(operator);
      }
    }
  }

  /**
   * Transforms a part of infix expression, taking Operator precedence into account.
   * Operands are pushed to the stack until a closing parenthesis or an operator with a lower
   * priority than the given one is found; in that case the pointer is stepped back so the caller
   * can handle that element.
   * @param priority the priority of the operator whose operand is being pushed.
   */
  protected void pushOperand(int priority) {
    // This shares mPointer with translatePlainExpression, so each element is consumed exactly once
    // across all recursion levels.
    while (mPointer < mExpression.size()) {
      // Fetches the current element in the expression list (the object at the mPointer)
      Object o = mExpression.get(mPointer);
      mPointer ++;

      if (o instanceof Operand) {
        // if it is Operand, pushes it into the expression stack
        mStack.push(o);
      } else if (o instanceof Paren) {
        // if it is opening parenthesis, translates the sub-expression
        Paren paren = (Paren) o;
        if (paren.isOpen()) {
          translatePlainExpression();
        } else {
          // Closing parenthesis: step back and let the caller finish the current sub-expression
          mPointer --;
          // Stepping back leaves ")" for the enclosing translatePlainExpression, which consumes it
          // and returns, ending the sub-expression.
          return;
        }
      } else {
        // otherwise it is Operator
        Operator operator = (Operator) o;

        // Only a strictly lower priority stops here. An equal one recurses, so "a and b and c"
        // yields a, b, c, and, and.
        if (operator.getPriority() < priority) {
          // The operator has a lower priority -- step back (makes the mPointer to be pointed to this operator)
          // and return to the caller
          mPointer--;
          return;
        }

        // Pushes the operand
        pushOperand(operator.getPriority());
        // Then, pushes the operator.
        mStack.push(operator);
        // Pushes the other operand.
        pushOperand(operator.getPriority());
      }
    }
  }  
  
}
