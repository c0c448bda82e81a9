/*
 * Renders text as a black-and-white QR bitmap with ZXing and can draw a logo, scaled to a fifth of
 * the code's width, at its centre. createQrCode encodes with UTF-8 and the highest
 * error-correction level, copies the bit matrix into an ARGB pixel array, and passes the bitmap to
 * overlayLogo when a logo is given. Empty content or a WriterException yields null.
 */
package com.alvotro.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {

	private static Bitmap overlayLogo(Bitmap bmp1, Bitmap bmp2) {
		Bitmap bmp3 = null;
		if (bmp1 != null) {
			if (bmp2 == null) {
				bmp3 = bmp1;
			} else {
				int bmp1Width = bmp1.getWidth();
				int bmp1Height = bmp1.getHeight();

				int bmp2Width = bmp2.getWidth();
				int bmp2Height = bmp2.getHeight();

				// A zero-sized code gives null, while a zero-sized logo leaves the code unchanged.
				if (bmp1Width == 0 || bmp1Height == 0)
					return null;

				if (bmp2Width == 0 || bmp2Height == 0) {
					bmp3 = bmp1;
				} else {
					// Scale so the logo ends up one fifth of the code width: e.g. a 500 px code
					// and a 200 px logo give 500 / 5 / 200 = 0.5, which makes the logo 100 px.
					float ratio = bmp1Width * 1.0F / 5 / bmp2Width;
					// 加载叠图
					bmp3 = Bitmap.createBitmap(bmp1Width, bmp1Height, Bitmap.Config.ARGB_8888);
					try {
						Canvas canvas = new Canvas(bmp3);

						canvas.drawBitmap(bmp1, 0, 0, null);
						// The logo is drawn centred at its own size under a scale about the canvas
						// centre, so it stays centred after scaling.
						canvas.scale(ratio, ratio, bmp1Width / 2, bmp1Height / 2);
						canvas.drawBitmap(bmp2, (bmp1Width - bmp2Width) / 2, (bmp1Height - bmp2Height) / 2, null);

						canvas.save(Canvas.ALL_SAVE_FLAG);
						canvas.restore();
					} catch (Exception e) {
						// Any drawing failure makes the whole result null, not just the logo.
						bmp3 = null;
						e.getStackTrace();
					}
				}
			}
		}
		return bmp3;
	}

	/**
	 * 中间带logo的二维码
	 * 
	 * @param content
	 *            要生成的文字
	 * @param logoBitmap
	 *            要生成的logo
	 * @param widthPix
	 *            二维码宽
	 * @param heightPix
	 *            二维码高
	 * @return 生成的二维码
	 */
	public static Bitmap createQrCode(String content, int widthPix, int heightPix, Bitmap logoBitmap) {
		try {
			if (content == null || "".equals(content)) {
				return null;
			}

			// 配置参数
			Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
			// 容错级别
			hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
			// The hints map is passed to encode, so the configured charset and error
			// correction apply.
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);

			// Row-major index y * width + x: opaque black for set modules and opaque white
			// otherwise.
			int[] pixels = new int[widthPix * heightPix];
			for (int y = 0; y < heightPix; y++) {
				for (int x = 0; x < widthPix; x++) {
					if (matrix.get(x, y)) {
						pixels[y * widthPix + x] = 0xff000000;
					} else {
						pixels[y * widthPix + x] = 0xffffffff;
					}
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
			if (null != logoBitmap) {
				// overlayLogo can return null, so the result may be null even when encoding
				// succeeded.
				bitmap = overlayLogo(bitmap, logoBitmap);
			}
			return bitmap;
		} catch (WriterException e) {
			e.printStackTrace();
			return null;
		}
	}
}
