/*
 * Validates the slider bar tag's attributes and stores them in a new SliderBarDataModel, which is
 * then attached to the enclosing SliderDataModel as its bar model. An id that trims to empty is
 * rejected. height and width, when given, must pass a numeric check and a range check against a
 * minimum of 1. urlBase and nameBase fall back to "images" and "wcg-slider". Bad attribute values
 * raise WcgInputDataException, and a model that is not a SliderDataModel raises
 * WcgInternalException.
 */
package jp.co.elbelio.soft.sed.common.component.taglib.slider;

import jp.co.elbelio.soft.sed.common.component.common.DataModelBase;
import jp.co.elbelio.soft.sed.common.component.common.WcgUtil;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInputDataException;
import jp.co.elbelio.soft.sed.common.component.common.exception.WcgInternalException;
import jp.co.elbelio.soft.sed.common.component.model.slider.SliderBarDataModel;
import jp.co.elbelio.soft.sed.common.component.model.slider.SliderDataModel;

/**
 * The attribute fields read here (id, name, height, width, dispRange, urlBase, nameBase) are not
 * declared in this class and are inherited from SliderBarHandlerBase.
 */
public class SliderBarHandler extends SliderBarHandlerBase
{
  /******************************************************************************
    定数定義
  *******************************************************************************/
  /** クラス名 */
  public static final String CLASSNAME = "SliderBarHandler";

  /** 画像ファイル名の既定値 */
  private static final String DEFAULTWCGSLIDER = "wcg-slider";
  /** 高さの最小値定数 */
  private static final int MIN_HEIGHT = 1;

  /** 幅の最小値定数 */
  private static final int MIN_WIDTH = 1;

  /*************************************************************************
       メソッド
   *************************************************************************/

  /*************************************************************************
     updateDataModelメソッドをオーバライドする。
    <p>
     @param model 更新対象となるデータモデルベース。
    <p>
   *************************************************************************/

  protected void updateDataModel(DataModelBase model)
        throws WcgException
  {
    //メソッド名
    String methodName = "updateDataModel";

    //スライダーデータモデル
    SliderDataModel sliderDataModel = null;
    //属性値のチェック結果フラグ
    boolean validFlag = true;
    //エラーメッセージ用オブジェクト
    Object errorMessage[] = null;

    if (model instanceof SliderDataModel)
    {
      //スライダーデータモデルへのキャスト
      sliderDataModel = (SliderDataModel)model;

      //スライダーバーデータモデルのインスタンス化
      SliderBarDataModel sliderBarDataModel = new SliderBarDataModel();

      //必須アトリビュートのチェック
      if ("".equals(WcgUtil.trimWideSpaces(this.id)))
      {
          // A required-attribute failure is reported under E90006 with the attribute name and the
          // raw value.
          errorMessage = new Object[]{"id", this.id};
          throw new WcgInputDataException(CLASSNAME, methodName, "E90006", errorMessage);
      }
      //ID属性の設定
      sliderBarDataModel.setId(this.id);

      //name属性の設定
      if (this.name != null)
      {
          sliderBarDataModel.setName(this.name);
      }

      //height属性のチェックと設定
      if (this.height != null)
      {
          //属性値の数値のチェック
          validFlag = WcgUtil.validateNumericAttribute(this.height);
          // A non-numeric height gives E90007, while a value failing the range check gives E90006;
          // both carry the id, the attribute name and the raw value.
          if (!validFlag)
          {
              errorMessage = new Object[]{this.id, "height", this.height};
              throw new WcgInputDataException(CLASSNAME, methodName, "E90007", errorMessage);
          }
          //属性値の範囲のチェック
          validFlag = WcgUtil.validateAttributeRange(this.height, MIN_HEIGHT);
          if (!validFlag)
          {
              errorMessage = new Object[]{this.id, "height", this.height};
              throw new WcgInputDataException(CLASSNAME, methodName, "E90006", errorMessage);
          }
          // Stored in the form that replaceStartZero returns, not as the raw attribute string, and
          // only after both checks pass.
          sliderBarDataModel.setHeight(WcgUtil.replaceStartZero(this.height));
      }

      //width属性のチェックと設定
      if (this.width != null)
      {
          //属性値の数値のチェック
          validFlag = WcgUtil.validateNumericAttribute(this.width);
          // Width follows the same two checks and message keys as height.
          if (!validFlag)
          {
              errorMessage = new Object[]{this.id, "width", this.width};
              throw new WcgInputDataException(CLASSNAME, methodName, "E90007", errorMessage);
          }

          //属性値の範囲のチェック
          validFlag = WcgUtil.validateAttributeRange(this.width, MIN_WIDTH);
          if (!validFlag)
          {
              errorMessage = new Object[]{this.id, "width", this.width};
              throw new WcgInputDataException(CLASSNAME, methodName, "E90006", errorMessage);
          }
          // Stored only after both width checks pass, in the form that replaceStartZero returns.
          sliderBarDataModel.setWidth(WcgUtil.replaceStartZero(this.width));
      }

      //dispRange属性の設定
      if (this.isDispRangeSetted())
      {
          // Guarded by isDispRangeSetted rather than a null check, so dispRange is copied only
          // when that flag reports the attribute as given.
          sliderBarDataModel.setDispRange(this.dispRange);
      }

      //urlBase属性のチェックと設定
      if (this.urlBase != null)
      {
          // A null urlBase falls back to "images", so the bar model always gets a URL base.
          sliderBarDataModel.setUrlBase(this.urlBase);
      }
      else
      {
          //指定されていない場合画像格納場所"images"を設定する。
          sliderBarDataModel.setUrlBase("images");
      }

      //nameBase属性のチェックと設定
      if (this.nameBase != null)
      {
          // A null nameBase falls back to DEFAULTWCGSLIDER.
          sliderBarDataModel.setNameBase(this.nameBase);
      }
      else
      {
          //指定されていない場合画像ファイル名"wcg-slider"を設定する。
          sliderBarDataModel.setNameBase(DEFAULTWCGSLIDER);
      }
      //スライダーデータモデルにスライダーバーデータモデルを設定する。
      sliderDataModel.setBarModel(sliderBarDataModel);
    }
    else
    {
        // For a null model, errorMessage stays null, so the exception carries no parameters.
        if (model != null)
        {
            errorMessage = new Object[]{ CLASSNAME, model.getClass() };
        }
        // Also thrown for a non-null model of another type, carrying this class name and the
        // model's class.
        throw new WcgInternalException( CLASSNAME, methodName,"E90005", errorMessage);
    }
  }
}
